/*
 * Extracts up to three player embed links from a JSON post and removes two AES layers from each.
 * The JSON must hold a post string that itself parses as JSON with a custom_fields string;
 * player_0_embed_player through player_2_embed_player are then read in order. Keys are derived
 * from embedded Base64 text and AesResult.decrypt calls, and each link is decrypted first with
 * firstKey and then with secondKey. A missing player field skips that index, a failure in the
 * outer parsing returns null, and a failed decryption layer leaves null for that link.
 */
package app.ads;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONObject;

public class EmbedParser {
    public ArrayList<String> parseEmbedLinks(String json) {
        try {
            ArrayList<String> workingLinks = new ArrayList<>();

            JSONObject rootObject = new JSONObject(json);
            JSONObject postObject = new JSONObject(rootObject.getString("post"));

            // getString throws rather than returning null when custom_fields is missing, so that
            // case reaches the outer catch and the method returns null; an empty post object
            // returns an empty list.
            if (postObject.length() > 0 && postObject.getString("custom_fields") != null) {
                JSONObject customFieldsObject = new JSONObject(postObject.getString("custom_fields"));

                // Covers indices 0, 1 and 2 inclusive, and every iteration derives all keys again
                // from scratch.
                for (int i = 0; i <= 2; i++) {
                    try {
                        // A missing field throws JSONException, caught at the end of this
                        // iteration, so that index adds nothing to the list.
                        String embedPlayer = customFieldsObject.getString("player_" + i + "_embed_player");

                        String secondKeySecret = "";
                        try {
                            byte[] decodedBytes = Base64.decode("bm4yWklwVjVqN2YyYWJXcg==", Base64.DEFAULT);
                            secondKeySecret = new String(decodedBytes, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();// Nếu không hỗ trợ UTF-8, in ra lỗi
                            secondKeySecret = null;
                        } catch (Exception e) {
                        }



                        // secondKey depends neither on the loop index nor on the JSON; a failed
                        // decrypt makes it null instead of throwing.
                        String secondKey = AesResult.decrypt(secondKeySecret, "NmQ5YaO3YKY5WlZ9JDPgSweqq7KVEtDeJjLltci5U3+K6yc5mhzCkTH7GAqhyeWZ").toString();

                        String firstKeySecretBase64 = "";
                        try {
                            byte[] decodedBytes = Base64.decode("VVcxQ1QyOUlNMWgzVDAxUFlqUmthQT09", Base64.DEFAULT);
                            firstKeySecretBase64 = new String(decodedBytes, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();// Nếu không hỗ trợ UTF-8, in ra lỗi
                            firstKeySecretBase64 = null;
                        } catch (Exception e) {
                        }
                        String firstKeySecret = "";
                        try {
                            // firstKeySecret is the result of two Base64 decodes applied in
                            // sequence to the embedded text.
                            byte[] decodedBytes = Base64.decode(firstKeySecretBase64, Base64.DEFAULT);
                            firstKeySecret = new String(decodedBytes, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();// Nếu không hỗ trợ UTF-8, in ra lỗi
                            firstKeySecret = null;
                        } catch (Exception e) {
                        }

                        String firstKey = "";
                        try {
                            byte[] decodedBytes = Base64.decode("TkdWaE16YzVabVE0TldNNE5tWXpaWXo0eHpibVRCTmUyQjRVTnR6bVFtRUhJSFBOQk9HbWxGalBkeDV3STVqRg==", Base64.DEFAULT);
                            firstKey = new String(decodedBytes, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();// Nếu không hỗ trợ UTF-8, in ra lỗi
                            firstKey = null;
                        } catch (Exception e) {
                        }
                        try {
                            // firstKey is replaced by its own decryption and then serves as the key
                            // for the first layer.
                            firstKey = AesResult.decrypt(firstKeySecret,firstKey).toString();
                        }catch (Exception e) {

                        }

                        // Layers come off in this order, firstKey first and then secondKey;
                        // the order must mirror how the value was encrypted.
                        try {
                            // AesResult.decrypt reports failure through a null value rather than
                            // an exception, so a null or wrong key makes embedPlayer null and the
                            // next layer then yields null too.
                            embedPlayer = AesResult.decrypt(firstKey,embedPlayer).toString();
                        }catch (Exception e) {
                        }
                        try {
                            embedPlayer = AesResult.decrypt(secondKey,embedPlayer).toString();
                        }catch (Exception e) {
                        }

                        // Added even when a layer failed, so the list can hold null entries, one
                        // for each field that is present.
                        workingLinks.add(embedPlayer);

                    } catch (Exception e) {
                        // Skip a player whose field is missing
                    }
                }
            }

            // Empty when the post object has no entries; otherwise up to three items in player
            // index order.
            return workingLinks;

        } catch (Exception e) {
            // Handle any exceptions during JSON parsing
            e.printStackTrace();
        }
        // Reached only after an exception in the outer parsing, so callers must handle null as
        // well as an empty list.
        return null;
    }

}
