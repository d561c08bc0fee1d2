/*
 * Shows a province picker: a ProvinceFragment placed in the fragment container, under a back
 * button and a fixed title, with the share button hidden.
 */
package com.app.shanjiang.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.shanjiang.R;

public class ProvinceActivity extends SwipeBackBaseActivity {

    ProvinceFragment provinceFragment;


    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gs_special_view);
        super.setNestingFragment(true);

        context = this;

        TextView txt = (TextView) findViewById(R.id.btn_title);
        txt.setText("选择省份");

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_share).setVisibility(View.INVISIBLE);

        this.provinceFragment = new ProvinceFragment();
        // On recreation the fragment manager restores the existing fragment, so the replace is
        // done only on first creation.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, provinceFragment).commit();
    }
}
