/*
 * Sets up the launch screen: makes the status bar fully transparent with light-mode styling,
 * inflates activity_main, and wires the zican container so a tap opens AssetActivity.
 */
package com.melbedex.assetmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.melbedex.assetmanagement.activity.AssetActivity;
import com.melbedex.assetmanagement.util.StatusBarUtil;
import com.melbedex.assetmanagement.util.WindowUtils;

public class MainActivity extends AppCompatActivity {
    //固定资产
    LinearLayout zican;

    LinearLayout cheliang;



    ImageView imageView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//父控件设置全透明状态栏
        WindowUtils.setStatusBarFullTransparent(this);

        StatusBarUtil.setLightMode(this);

        setContentView(R.layout.activity_main);

        // These lookups must come after setContentView; before it, findViewById returns null and
        // the setOnClickListener calls below would throw.
        zican=findViewById(R.id.guding);

        imageView=findViewById(R.id.imageView);

        cheliang=findViewById(R.id.cheliang);
        cheliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        zican.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // MainActivity is not finished here, so it stays beneath AssetActivity.
                startActivity(new Intent(MainActivity.this,AssetActivity.class));
            }
        });

    }

}
