package app.ads;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONObject;

public class EmbedParser {
    /**
     * Returns the decrypted player links, or null if the outer JSON fails to parse. "post" and
     * "custom_fields" hold JSON strings that are parsed again.
     */
    public ArrayList<String> parseEmbedLinks(String r) {
        try {
            ArrayList<String> workingLinks = new ArrayList<>();

            JSONObject rootObject = new JSONObject(r);
            JSONObject postObject = new JSONObject(rootObject.getString("post"));

            // getString throws when the key is missing rather than returning null, so a missing
            // field ends in the outer catch and the method returns null.
            if (postObject.length() > 0 && postObject.getString("custom_fields") != null) {
                JSONObject customFieldsObject = new JSONObject(postObject.getString("custom_fields"));

                // Tries player_0 to player_2; a missing field skips only that index, so the list
                // holds 0 to 3 entries.
                for (int i = 0; i <= 2; i++) {
                    try {
                        String embedPlayerA = customFieldsObject.getString("player_" + i + "_embed_player");

                        String h = "";
                        try {
                            byte[] decodedBytes = Base64.decode("bm4yWklwVjVqN2YyYWJXcg==", Base64.DEFAULT);
                            h = new String(decodedBytes, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();// Nếu không hỗ trợ UTF-8, in ra lỗi
                            h = null;
                        } catch (Exception e) {
                        }



                        // decrypt never throws; on failure its value is null and toString()
                        // returns null.
                        String result = AesResult.decrypt(h, "NmQ5MmY2NTE4YzQ0ZTBjYzxyc3SMOcHdBwZzska1H1+Q8bg5catEkRH6QQizwkFV").toString();

                        String dynamicFirebaseVarRes = "";
                        try {
                            byte[] decodedBytes = Base64.decode("VVcxQ1QyOUlNMWgzVDAxUFlqUmthQT09", Base64.DEFAULT);
                            dynamicFirebaseVarRes = new String(decodedBytes, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();// Nếu không hỗ trợ UTF-8, in ra lỗi
                            dynamicFirebaseVarRes = null;
                        } catch (Exception e) {
                        }
                        String decodedStringRes = "";
                        try {
                            byte[] decodedBytes = Base64.decode(dynamicFirebaseVarRes, Base64.DEFAULT);
                            decodedStringRes = new String(decodedBytes, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();// Nếu không hỗ trợ UTF-8, in ra lỗi
                            decodedStringRes = null;
                        } catch (Exception e) {
                        }

                        String newTest = "";
                        try {
                            byte[] decodedBytes = Base64.decode("TkdWaE16YzVabVE0TldNNE5tWXpaWXo0eHpibVRCTmUyQjRVTnR6bVFtRUhJSFBOQk9HbWxGalBkeDV3STVqRg==", Base64.DEFAULT);
                            newTest = new String(decodedBytes, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();// Nếu không hỗ trợ UTF-8, in ra lỗi
                            newTest = null;
                        } catch (Exception e) {
                        }
                        try {
                            // newTest is replaced by its own decryption and then serves as the key
                            // for the first layer.
                            newTest = AesResult.decrypt(decodedStringRes,newTest).toString();
                        }catch (Exception e) {

                        }

                        // Layers come off in this order, the newTest key first and then result;
                        // the order must mirror how the value was encrypted.
                        try {
                            embedPlayerA = AesResult.decrypt(newTest,embedPlayerA).toString();
                        }catch (Exception e) {
                        }
                        try {
                            embedPlayerA = AesResult.decrypt(result,embedPlayerA).toString();
                        }catch (Exception e) {
                        }

                        // A failed decrypt leaves null here, so the list can contain null entries.
                        workingLinks.add(embedPlayerA);

                    } catch (Exception e) {
                        // Skip a player whose field is missing
                    }
                }
            }

            return workingLinks;

        } catch (Exception e) {
            // Handle any exceptions during JSON parsing
            e.printStackTrace();
        }
        return null;
    }

}
