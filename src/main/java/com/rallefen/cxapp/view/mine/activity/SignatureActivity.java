/*
 * Captures a hand-drawn signature and returns it to the caller as a Base64 string. The hint hides
 * once drawing starts and comes back when the pad is cleared. Confirming encodes PaintView's
 * cached bitmap and sets it as the result under "data" with RESULT_OK. The finish button closes
 * without setting any result, so the caller gets RESULT_CANCELED.
 */
package com.rallefen.cxapp.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rallefen.cxapp.R;
import com.rallefen.cxapp.utils.Base64Utils;
import com.rallefen.cxapp.view.base.BaseActivity;
import com.rallefen.cxapp.widget.PaintView;

public class SignatureActivity extends BaseActivity {

    PaintView mSignaturePaint;
    TextView mSignatureHint, mSignatureFinish, mSignatureAgain, mSignatureCheck;

    @Override
    public void initView() {
        mSignaturePaint.setOnMoveListener(new PaintView.OnMoveListener() {
            @Override
            public void hideWords() {
                mSignatureHint.setVisibility(View.GONE);
            }
        });
        mSignatureFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFinish();
            }
        });
        mSignatureAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the pad brings the hint back, so the screen looks the same as when it
                // first opened.
                mSignaturePaint.clear();
                mSignatureHint.setVisibility(View.VISIBLE);
            }
        });
        mSignatureCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The encoded bitmap goes back under the same "data" key the account list uses for
                // its selection result.
                String signatureStr = Base64Utils.bitmapToBase64(mSignaturePaint.getCachebBitmap());
                Intent intent = new Intent();
                intent.putExtra("data", signatureStr);
                setResult(RESULT_OK, intent);
                myFinish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isSlideBack() {
        return false;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_signature;
    }
}
