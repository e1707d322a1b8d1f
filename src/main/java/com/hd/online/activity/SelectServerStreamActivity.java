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
    public ArrayList<String> serverLinks = new ArrayList<String>();
    public ArrayList<KeyValue> serverItems = new ArrayList<>();
    public String type;
    public String action;
    public String openMode = "0";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_server);
        recyclerView =  findViewById(R.id.dex_RcData);
        Intent inx = this.getIntent();
        type = inx.getStringExtra("type");
        action = inx.getStringExtra("action");
        openMode =  inx.getStringExtra("open");
        if(type.equals("tvshows"))
        {
            if(titles!=null)
            {
                serverLinks = inx.getStringArrayListExtra("server");
                titles=inx.getStringArrayListExtra("title");
                ArrayList<MovieInfo> items= new ArrayList<MovieInfo>();
                for (int i=0;i<titles.size();i++)
                {
                    MovieInfo inf = new MovieInfo();
                    inf.title=titles.get(i);
                    inf.slug=serverLinks.get(i);
                    items.add(inf);
                }
                String domain= AppUtils.getPref(getApplicationContext(), MODE_PRIVATE, "domain", "");
                GridLayoutManager layout3 = new GridLayoutManager(getApplicationContext(), 3);
                recyclerView.setLayoutManager(layout3);
                StreamAdapter adap = new StreamAdapter(getApplicationContext(), items, new StreamAdapter.OnStreamClickListener() {
                    @Override public void onItemClick(MovieInfo item) {
                        Toast.makeText(getApplicationContext(), "Getting server...", Toast.LENGTH_SHORT).show();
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
                                            AesResult key_5 = AesResult.decrypt(getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE).getString("key_5", ""), getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE).getString("key_6", ""));
                                            String v = AesResult.decrypt(getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE).getString("key_7", ""), getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE).getString("key_8", "")).value;
                                            try {
                                                data = AesResult.decrypt(v, data).value;
                                            } catch (Exception e) {
                                            }
                                            data = AesResult.decrypt(key_5.value, data).value;
                                        } catch (Exception e) {
                                        }
                                    }
                                    servers = new EmbedParser().parseEmbedLinks(data);

                                    if(servers!=null)
                                    {
                                        try {
                                            runOnUiThread(new Runnable() {
                                                public void run() {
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
            servers = inx.getStringArrayListExtra("server");
            for (int i=0;i<servers.size();i++)
            {
                KeyValue keyValue = new KeyValue();
                String t= servers.get(i);
                try {
                    SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(getApplicationContext().getPackageName(), MODE_PRIVATE);
                    String prefKey;
                    try {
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
                    if (!prefFlag)
                        t = t.split("\"")[0];
                }
                catch (Exception ex)
                {

                }
                keyValue.value =t;
                keyValue.name = "Server "+(i+1);
                serverItems.add(keyValue);
            }
            LinearLayoutManager layout3 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layout3);
            StreamAdapter2 adap = new StreamAdapter2(getApplicationContext(), serverItems, new StreamAdapter2.StreamCallback() {
                @Override public void onStreamSelected(KeyValue item) {
                    String requirePremium = AppUtils.getPref(getApplicationContext(), MODE_PRIVATE, "notice_link", "");
                    String casttvPackage = AppUtils.getPref(getApplicationContext(), MODE_PRIVATE, "notice", "");
                    if(requirePremium!=null)
                    {
                        String[] eatTvParts = casttvPackage.split(",");
                        if(action.equals("watch"))
                        {
                            Intent intent = new Intent(getApplicationContext() , SelectPlayerActivity.class);
                            intent.putExtra("link", item.value);
                            intent.putExtra("open", openMode);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        else if(action.equals("cast") && eatTvParts.length > 1)
                        {
                            String st = item.value.replaceAll("\\/\\/","/");
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.setComponent(new ComponentName(eatTvParts[0], eatTvParts[1]));
                            intent.putExtra("extra_url", st+"&");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            Toast.makeText(SelectServerStreamActivity.this, "Cast", Toast.LENGTH_SHORT).show();
                        }
                        else if(action.equals("download"))
                        {
                            Uri u = Uri.parse(item.value);
                            String id = u.getQueryParameter("id");
                            String lk= AppUtils.concatToBuilder("http://download.video-host.example/listDownload?id=",id,"&title=").append(Uri.encode(item.name)).toString();

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse(lk));
                            startActivity(intent);
                        }
                    }
                }

            });
            adap.notifyDataSetChanged();
            recyclerView.setAdapter(adap);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(false);
        }
    }
}
