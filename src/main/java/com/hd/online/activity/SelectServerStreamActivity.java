/*
 * Lists the stream choices for a title and acts on the user's pick, in one of two modes set by the
 * "type" extra. In "tvshows" mode it shows an episode grid; tapping an episode fetches its embed
 * links and relaunches this same activity in "posts" mode with those links. In any other mode it
 * lists the "server" links as numbered entries. Picking one opens the player, hands the link to an
 * external app or opens a download page, depending on the "action" extra.
 */
package com.hd.online.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.StreamAdapter;
import app.adapters.StreamAdapter2;
import app.ads.AesResult;
import app.ads.ApiClient;
import app.ads.EmbedParser;
import app.model.KeyValue;
import app.model.MovieInfo;

import app.util.AppUtils;

import com.quick.mycalculator.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class SelectServerStreamActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ArrayList<String> servers = new ArrayList<String>();
    public ArrayList<String> titles = new ArrayList<String>();
    /**
     * Filled from the "server" extra in tvshows mode, where it holds episode slugs that run in
     * parallel with titles.
     */
    public ArrayList<String> episodeSlugs = new ArrayList<String>();
    /**
     * One labeled entry per server link, used only in posts mode.
     */
    public ArrayList<KeyValue> serverItems = new ArrayList<>();
    public String type;
    public String action;
    /**
     * Passed on unchanged to the player screen. The default "0" is replaced by the "open" extra,
     * which may be null.
     */
    public String openMode = "0";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_server);
        recyclerView =  findViewById(R.id.dex_RcData);
        Intent launchIntent = this.getIntent();
        type = launchIntent.getStringExtra("type");
        action = launchIntent.getStringExtra("action");
        openMode =  launchIntent.getStringExtra("open");
        // Requires a "type" extra; a missing one throws here.
        if(type.equals("tvshows"))
        {
            if(titles!=null)
            {
                episodeSlugs = launchIntent.getStringArrayListExtra("server");
                titles=launchIntent.getStringArrayListExtra("title");
                ArrayList<MovieInfo> items= new ArrayList<MovieInfo>();
                // Titles and slugs are paired by index, so the "server" list must be at least as
                // long as "title" or get(i) throws.
                for (int i=0;i<titles.size();i++)
                {
                    MovieInfo episode = new MovieInfo();
                    episode.title=titles.get(i);
                    episode.slug=episodeSlugs.get(i);
                    items.add(episode);
                }
                String domain= AppUtils.getPref(getApplicationContext(), MODE_PRIVATE, "domain", "");
                GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
                recyclerView.setLayoutManager(layoutManager);
                StreamAdapter adap = new StreamAdapter(getApplicationContext(), items, new StreamAdapter.OnStreamClickListener() {
                    @Override public void onItemClick(MovieInfo item) {
                        Toast.makeText(getApplicationContext(), "Getting server...", Toast.LENGTH_SHORT).show();
                        // The episode URL is built by AppUtils.appendAndBuild from the base
                        // domain, the "get_episode" path preference, the slug and a page size of
                        // 15.
                        String link= AppUtils.appendAndBuild(new StringBuilder().append(domain).append(getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(),MODE_PRIVATE).getString("get_episode", "")), item.slug, "&count=15");

                        ApiClient ac = new ApiClient();
                        ac.fetch(link, new ApiClient.LoadCallback() {
                            @Override public void onError() {
                                Toast.makeText(getApplicationContext(), "Can't get server "  , Toast.LENGTH_SHORT).show();

                            }
                            @Override public void onSuccess(String data) {
                                try {
                                    boolean encode = getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE).getString("encode", "0").equals("1");
                                    if (encode) {
                                        try {
                                            // Unlike the search screen, a failure while decrypting
                                            // the keys or in the key_5 layer skips the remaining
                                            // steps. data is left as it was before that step.
                                            AesResult key_5 = AesResult.decrypt(getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE).getString("key_5", ""), getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE).getString("key_6", ""));
                                            String key7Value = AesResult.decrypt(getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE).getString("key_7", ""), getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE).getString("key_8", "")).value;
                                            try {
                                                data = AesResult.decrypt(key7Value, data).value;
                                            } catch (Exception e) {
                                            }
                                            data = AesResult.decrypt(key_5.value, data).value;
                                        } catch (Exception e) {
                                        }
                                    }
                                    // Any list the parser returns, even an empty one, is treated
                                    // as success.
                                    servers = new EmbedParser().parseEmbedLinks(data);

                                    if(servers!=null)
                                    {
                                        try {
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    // The same activity is started again in posts mode,
                                                    // carrying the parsed links and the original action
                                                    // forward.
                                                    Intent intent = new Intent(getApplicationContext() , SelectServerStreamActivity.class);
                                                    intent.putExtra("type", "posts");
                                                    intent.putExtra("action", action);
                                                    intent.putStringArrayListExtra("server", servers);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(intent);
                                                }
                                            });
                                        }
                                        catch (Exception ex)
                                        {
                                            Toast.makeText(getApplicationContext(), "Can't get server "  , Toast.LENGTH_SHORT).show();
                                            ex.printStackTrace();
                                        }
                                    }
                                    else
                                    {
                                        Toast.makeText(getApplicationContext(), "Can't get server "  , Toast.LENGTH_SHORT).show();
                                    }
                                }
                                catch (Exception ex)
                                {
                                    Toast.makeText(getApplicationContext(), "Can't get server "  , Toast.LENGTH_SHORT).show();
                                    ex.printStackTrace();
                                }
                            }
                        });
                    }

                });
                adap.notifyDataSetChanged();
                recyclerView.setAdapter(adap);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setHasFixedSize(false);
            }
        }
        else {
            // Posts mode requires a "server" string-list extra; a null list throws at size().
            servers = launchIntent.getStringArrayListExtra("server");
            for (int i=0;i<servers.size();i++)
            {
                KeyValue keyValue = new KeyValue();
                String serverLink= servers.get(i);
                try {
                    SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE);
                    String prefKey;
                    try {
                        // The preference name comes from decoding a Base64 constant. If decoding
                        // fails it becomes empty, and the preference then defaults to false.
                        byte[] decodedBytes = Base64.decode("YXV0aA==", Base64.DEFAULT);
                        prefKey = null;
                        try {
                            prefKey = new String(decodedBytes, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        prefKey = "";
                    }
                    boolean prefFlag = sharedPreferences.getBoolean(prefKey, false);
                    // When the flag is false, only the text before the first double quote is kept.
                    // For example, a link ending in "abc\"x" ends in "abc". An exception here
                    // leaves the link unchanged.
                    if (!prefFlag)
                        serverLink = serverLink.split("\"")[0];
                }
                catch (Exception ex)
                {

                }
                keyValue.value =serverLink;
                // Labels are numbered from 1 in list order, for example "Server 1" and "Server 2".
                keyValue.name = "Server "+(i+1);
                serverItems.add(keyValue);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            StreamAdapter2 adap = new StreamAdapter2(getApplicationContext(), serverItems, new StreamAdapter2.StreamCallback() {
                @Override public void onStreamSelected(KeyValue item) {
                    String notiLink = AppUtils.getPref(getApplicationContext(), MODE_PRIVATE, "notice_link", "");
                    // The "notice" preference holds a comma-separated package name and class name
                    // that name the app to cast to.
                    String casttvPackage = AppUtils.getPref(getApplicationContext(), MODE_PRIVATE, "notice", "");
                    if(notiLink!=null)
                    {
                        String[] eatTvParts = casttvPackage.split(",");
                        // Requires a non-null action. An action other than watch, cast or download
                        // does nothing.
                        if(action.equals("watch"))
                        {
                            Intent intent = new Intent(getApplicationContext() , SelectPlayerActivity.class);
                            // The link goes out under the plain extra name "link".
                            intent.putExtra("link", item.value);
                            intent.putExtra("open", openMode);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        else if(action.equals("cast") && eatTvParts.length > 1)
                        {
                            // replaceAll takes a regex that matches two consecutive slashes and
                            // replaces them with one. A trailing "&" is then appended, so
                            // "a//b?id=1" becomes "a/b?id=1&".
                            String castLink = item.value.replaceAll("\\/\\/","/");
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.setComponent(new ComponentName(eatTvParts[0], eatTvParts[1]));
                            intent.putExtra("extra_url", castLink+"&");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            Toast.makeText(SelectServerStreamActivity.this, "Cast", Toast.LENGTH_SHORT).show();
                        }
                        else if(action.equals("download"))
                        {
                            Uri u = Uri.parse(item.value);
                            // Only the link's "id" query parameter and the entry label reach the
                            // download page. The label is URL-encoded, so "Server 2" becomes
                            // "Server%202".
                            String id = u.getQueryParameter("id");
                            String downloadLink= AppUtils.concatToBuilder("http://download.video-host.example/listDownload?id=",id,"&title=").append(Uri.encode(item.name)).toString();

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse(downloadLink));
                            startActivity(intent);
                        }
                    }
                }

            });
            // The adapter is notified before it is attached. The list is already filled at that
            // point.
            adap.notifyDataSetChanged();
            recyclerView.setAdapter(adap);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(false);
        }
    }
}
