/*
 * Fills the five views of a like-or-collect row holder from its item view by id and sets them back
 * to null on unbind. The holder's constructor runs it through ButterKnife.bind, and unbind works
 * only once.
 */
package com.rallefen.cxapp.view.mine.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallefen.cxapp.R;

public class PraiseAndCollectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PraiseAndCollectAdapter.ViewHolder target;

    @UiThread
    public PraiseAndCollectAdapter$ViewHolder_ViewBinding(PraiseAndCollectAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type throws at bind time, naming the field, instead of
        // failing later in bind(position).
        target.mCommentHeadImg = Utils.findRequiredViewAsType(source, R.id.comment_head_img, "field 'mCommentHeadImg'", ImageView.class);
        target.mCommentImg = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'mCommentImg'", ImageView.class);
        target.mCommentUserName = Utils.findRequiredViewAsType(source, R.id.comment_user_name, "field 'mCommentUserName'", TextView.class);
        target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'mCommentContent'", TextView.class);
        target.mCommentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'mCommentTime'", TextView.class);

    }

    @Override
    public void unbind() {
        PraiseAndCollectAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind throw.
        this.target = null;

        target.mCommentHeadImg = null;
        target.mCommentImg = null;
        target.mCommentUserName = null;
        target.mCommentContent = null;
        target.mCommentTime = null;

    }
}
