/*
 * Fetches one backend document, chosen by the type extra, and shows its title and content. onClick
 * is empty because the screen has no buttons of its own.
 */
package com.by.yuquan.app.myselft;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.Answer;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;

import java.util.HashMap;

/**
 * Shows one of the backend's documents, by extra type: "1" privacy policy, "2" user agreement,
 * "3" transaction agreement.
 */
public class AboutAgreementActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_agreement);
        // The title stays empty until the reply arrives, but the back button is wired straight
        // away.
        setTitleName("");
        MySelfService.getInstance(this).getAgreement(getIntent().getStringExtra("type"), new OnLoadLifefulListener<>(new Answer(this) {
            @Override
            public void done(HashMap data) {
                // A missing title shows as the text "null", since String.valueOf turns null into
                // that text.
                setTitleName(String.valueOf(data.get("title")));
                ((TextView) findViewById(R.id.agreement_content)).setText(String.valueOf(data.get("content")));
            }
        }, this));
    }

    @Override
    public void onClick(View v) {
    }
}
