/*
 * Drives a logged-in doctor through posting, video drafts, long articles and the writing centre,
 * with Robolectric activities wired to the stub server that the base test holds in mServer. Each
 * test starts from MainActivity or the drawer and follows each screen the app starts with next. It
 * returns picker and camera results through shadowOf(...).receiveResult and waits on the server's
 * asynchronous answers with until. It then checks the latest toast, whether screens are finishing,
 * and the request the server recorded. An entry put in mServer.answers before the triggering tap
 * stands in for a server refusal, and removing it brings back the default answer.
 */
package com.rallefen.cxapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rallefen.cxapp.cache.MyInfo;
import com.rallefen.cxapp.utils.UIUtils;
import com.rallefen.cxapp.view.activity.MainActivity;
import com.rallefen.cxapp.view.activity.MineEditInfoActivity;
import com.rallefen.cxapp.view.blog.activity.DoctorBlogDetailImgActivity;
import com.rallefen.cxapp.view.blog.activity.VideoPosterActivity;
import com.rallefen.cxapp.view.chat.recordvideo.PermissionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 55-57 of the doctor's workbench: publishing a post, writing a long article and the
 * writing centre, run from the Home tab and the side drawer as a logged-in doctor.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchPublishTest extends WorkbenchTest {

    @Test
    public void doctorPublishesAPostWithTopicLabelsProjectAndImages() throws Exception {
        loginDoctor();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Main starts its own requests when it is set up, so the test waits before touching the
        // Home tab, or taps could land on views the answers have yet to fill.
        settle(2500);
        tap(main.getWindow().getDecorView(), "main_blog_publish");
        Activity publish = next(main);
        View root = publish.getWindow().getDecorView();
        ((EditText) publish.findViewById(R.id.doctor_publish_content)).setText("术后恢复很顺利");

        tap(root, "doctor_publish_topic_layout");
        Activity topic = next(publish);
        tapText(topic.getWindow().getDecorView(), "Recovery diary");
        back(publish, topic);

        tap(root, "doctor_publish_at_layout");
        Activity at = next(publish);
        // Row index 1 of the mention list is picked, and the request is expected to carry at=10
        // for it.
        tapRow(at.getWindow().getDecorView(), "card_item_rv", 1);
        back(publish, at);

        tap(root, "doctor_publish_map_layout");
        Activity place = next(publish);
        // Picking this entry on the place screen keeps location_title out of the request, which
        // the final assertion checks is absent.
        tapText(place.getWindow().getDecorView(), "不显示位置");
        back(publish, place);

        tap(root, "doctor_publish_label_layout");
        Activity tags = next(publish);
        View tagRoot = tags.getWindow().getDecorView();
        // Four tags are tapped against a limit of three, so the fourth is refused with a toast.
        // Only the first three make up the label text and label_ids.
        for (String name : new String[]{"眼部", "鼻部", "皮肤", "护理"}) {
            tapText(tagRoot, name);
        }
        assertEquals("最多可添加3个标签", ShadowToast.getTextOfLatestToast());
        // The tag screen's right title button confirms the selection before returning to the
        // publish screen.
        tap(tagRoot, "title_right_tv");
        back(publish, tags);

        tap(root, "project_select_rl");
        Activity project = next(publish);
        tapText(project.getWindow().getDecorView(), "Double eyelid");
        back(publish, project);

        tap(root, "project_select_status_rl");
        // The visibility choice opens a popup rather than a new screen, and the entry chosen here
        // is sent as visible=1.
        tapText(popup(), "关注可见");

        // The picker popup is only reached once storage and camera permissions are granted, so
        // they are granted before the add tile is clicked.
        shadowOf(publish.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView photos = publish.findViewById(R.id.doctor_publish_pic_rv);
        // The last child of the picture list works as the add tile, and clicking it opens the
        // source popup. It stays last after images are added, which is why it is found by the
        // child count again further down.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        tapText(popup(), "从相册选择/拍照");
        Intent picker = shadowOf(publish).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(image("a.png"));
        picked.add(image("b.png"));
        // The result goes through the picker intent the publish screen started, with the chosen
        // paths under the selectItems extra. These are the two test images, each expected to be 40
        // by 30.
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        settle(300);
        // Images and a video cannot be mixed.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        tapText(popup(), "录视频");
        assertEquals("不能同时选择图片与视频", ShadowToast.getTextOfLatestToast());

        show(publish);
        // The label view joins the three accepted tags with commas, and the fourth tag is absent.
        assertEquals("眼部,鼻部,皮肤", ((TextView) publish.findViewById(R.id.blog_label_name)).getText().toString());
        tap(root, "doctor_publish_submit");
        settle(1500);
        // The images are uploaded first; the post goes out with their addresses.
        until(() -> "发布成功！".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());
        // Every field is checked in one condition with the whole request as the failure message,
        // so a failed run prints what was actually sent. width_heights has one [40,30] pair per
        // picked image, giving two pairs here.
        String sent = sent("/blog/put-blog-add");
        assertTrue(sent, sent.startsWith("POST /blog/put-blog-add ") && sent.contains("content=#Recovery diary# @Han Mei 术后恢复很顺利")
                && sent.contains("topic=1") && sent.contains("at=10") && !sent.contains("location_title") && sent.contains("label_ids=11,12,13") && sent.contains("product_id=11")
                && sent.contains("visible=1") && sent.contains("uploadimg=[\"http") && sent.contains("width_heights=[[40,30],[40,30]]"));
    }

    /**
     * A video post: the picker's video opens the cover screen, the cover is uploaded, a second
     * video is refused; the post is kept as a draft, opened again from the drawer's drafts and
     * published with its video and cover.
     */
    @Test
    public void videoPostGoesThroughTheDraftsAndIsPublished() throws Exception {
        loginDoctor();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(2500);
        tap(main.getWindow().getDecorView(), "main_blog_publish");
        Activity publish = next(main);
        ((EditText) publish.findViewById(R.id.doctor_publish_content)).setText("术后第三天的视频");
        shadowOf(publish.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView photos = publish.findViewById(R.id.doctor_publish_pic_rv);
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        tapText(popup(), "从相册选择/拍照");
        Intent picker = shadowOf(publish).getNextStartedActivity();
        File video = new File(publish.getCacheDir(), "v.mp4");
        // The file is written so that the path exists on disk for the app. The shadow retriever
        // then gets a frame for that path, and the cover screen can draw from it.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1000, BitmapFactory.decodeFile(image("frame.png")));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(video.getPath());
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        // A picked video opens the cover screen instead of joining the picture list.
        Activity poster = next(publish);
        tap(poster.getWindow().getDecorView(), "title_right_tv");
        settle(1000);
        // The cover screen closes once the cover's upload has come back.
        until(poster::isFinishing, 5000);
        back(publish, poster);
        // The add tile now refuses a second video outright with a toast, before any popup opens.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        assertEquals("视频只能上传一个", ShadowToast.getTextOfLatestToast());

        // The draft button saves the post and closes the publish screen, which is why the drafts
        // list is opened from main's drawer afterwards.
        tap(publish.getWindow().getDecorView(), "doctor_publish_caogao");
        assertTrue(publish.isFinishing());
        drawer(main, "tv_my_draft");
        Activity drafts = next(main);
        // A count of one in the drafts header shows that only the draft just saved is listed.
        assertTrue(texts(drafts.getWindow().getDecorView(), new ArrayList<String>()).contains("我的草稿(1)"));
        tapText(drafts.getWindow().getDecorView(), "术后第三天的视频");
        Activity again = next(drafts);
        // The reopened draft is sent as it stands, so its video and cover addresses must have been
        // kept in the draft.
        tap(again.getWindow().getDecorView(), "doctor_publish_submit");
        settle(1500);
        until(() -> "发布成功！".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        String sent = sent("/blog/put-blog-add");
        assertTrue(sent, sent.startsWith("POST /blog/put-blog-add ") && sent.contains("content=术后第三天的视频")
                && sent.contains("uploadvideo=http") && sent.contains("video_cover_img=http"));
    }

    /**
     * A video recorded with the camera, whose app writes to the file it was given and answers
     * with an intent that carries no data URI, goes on to the cover screen with that file.
     */
    @Test
    public void recordedVideoWithoutADataUriGoesToTheCoverScreen() throws Exception {
        loginDoctor();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(2500);
        tap(main.getWindow().getDecorView(), "main_blog_publish");
        Activity publish = next(main);
        // Recording needs the whole permission set that PermissionsActivity declares, not just
        // storage and camera.
        shadowOf(publish.getApplication()).grantPermissions(PermissionsActivity.PERMISSIONS);
        RecyclerView photos = publish.findViewById(R.id.doctor_publish_pic_rv);
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        tapText(popup(), "录视频");
        Intent camera = shadowOf(publish).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        // The camera's answer is an empty intent with no data URI. The publish screen must
        // therefore fall back to the file it handed to the camera, so the cover screen's path
        // extra ends with .mp4.
        shadowOf(publish).receiveResult(camera, Activity.RESULT_OK, new Intent());
        settle(300);
        Intent poster = shadowOf(publish).getNextStartedActivity();
        assertEquals(VideoPosterActivity.class.getName(), poster.getComponent().getClassName());
        assertTrue(poster.getStringExtra("path"), poster.getStringExtra("path").endsWith(".mp4"));
    }

    /**
     * The Home publish button sends a user who is neither doctor nor talent to verification; the
     * server's refusal of a doctor's post shows its message and leaves the post open to send again.
     */
    @Test
    public void publishIsRefusedToOrdinaryUsersAndByTheServer() throws Exception {
        loginDoctor();
        // The stubbed user index marks the user as neither doctor nor talent, so the publish
        // button shows the verification prompt instead of opening the publish screen.
        answerUserIndexAs(mServer, "0", "0");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(2500);
        // profiled is called before the tap, after the user index has been answered, so the role
        // check sees the refused role.
        profiled(main);
        tap(main.getWindow().getDecorView(), "main_blog_publish");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView(), new ArrayList<String>()).contains("只有医生，达人才可以发布医生说，是否立即去认证？"));
        tapText(prompt.getWindow().getDecorView(), "立即认证");
        assertEquals(MineEditInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Both the server answer and the cached MyInfo flag are switched to a doctor, so the
        // second tap is let through whichever of the two the check reads.
        answerUserIndexAs(mServer, "1", "2");
        MyInfo.get().setIsDoctor("1");
        // An answer with error 0 and an errorMsg counts as a refusal, and its message is shown as
        // a toast.
        mServer.answers.put("/blog/put-blog-add", "{\"error\":0,\"errorMsg\":\"内容包含敏感词\"}");
        tap(main.getWindow().getDecorView(), "main_blog_publish");
        Activity publish = next(main);
        ((EditText) publish.findViewById(R.id.doctor_publish_content)).setText("加微信了解优惠");
        tap(publish.getWindow().getDecorView(), "doctor_publish_submit");
        until(() -> "内容包含敏感词".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("内容包含敏感词", ShadowToast.getTextOfLatestToast());
        // After the refusal the publish screen stays open and keeps its content, so the same
        // submit can be sent again.
        assertFalse(publish.isFinishing());
        // With the override removed, the stub's default answer comes back and the resend succeeds.
        mServer.answers.remove("/blog/put-blog-add");
        tap(publish.getWindow().getDecorView(), "doctor_publish_submit");
        until(() -> "发布成功！".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A long article from the publish screen's title button: title, content and cover are asked
     * for in that order; the cover is uploaded, a consumed project chosen, and the preview
     * publishes the article and closes the editor.
     */
    @Test
    public void doctorWritesALongArticle() throws Exception {
        loginDoctor();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(2500);
        tap(main.getWindow().getDecorView(), "main_blog_publish");
        Activity publish = next(main);
        // The tap is limited to the publish screen's title view because title_right_tv also exists
        // in the editor's own title bar.
        tap(publish.findViewById(R.id.doctor_publish_title), "title_right_tv");
        Activity edit = next(publish);
        View title = edit.findViewById(R.id.edit_topic_title);
        // The editor checks its fields in a fixed order: title, then content, then cover. Each tap
        // on the right button reports only the first missing one, so the three toasts appear in
        // that order as each field is filled.
        tap(title, "title_right_tv");
        assertEquals("请输入标题！", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.topic_title_et)).setText("双眼皮术后护理全攻略");
        tap(title, "title_right_tv");
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.edit_text_input)).setText("第一周冷敷，第二周热敷。");
        tap(title, "title_right_tv");
        assertEquals("请设置封面图！", ShadowToast.getTextOfLatestToast());

        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(edit.getWindow().getDecorView(), "topic_cover_img");
        ArrayList<String> picked = new ArrayList<>();
        picked.add(image("cover.png"));
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        // The cover is uploaded first (the preview needs it); its loading window closes with the answer.
        until(() -> !UIUtils.isShowLoadDialog(), 5000);
        tap(edit.getWindow().getDecorView(), "project_select_rl");
        Activity project = next(edit);
        // Consumed projects are a separate tab, and it must be selected before the project in it
        // can be tapped.
        tapText(project.getWindow().getDecorView(), "已消费项目");
        tapText(project.getWindow().getDecorView(), "Nose lift");
        back(edit, project);
        tap(title, "title_right_tv");
        // With title, content and cover all set, the right button opens the preview instead of
        // showing a toast.
        Activity preview = next(edit);
        assertTrue(texts(preview.getWindow().getDecorView(), new ArrayList<String>()).contains("双眼皮术后护理全攻略"));
        tap(preview.getWindow().getDecorView(), "dbd_fabu");
        until(() -> "发布成功，等待审核".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("发布成功，等待审核", ShadowToast.getTextOfLatestToast());
        // Publishing from the preview closes the editor as well as the preview.
        assertTrue(preview.isFinishing() && edit.isFinishing());
        String sent = sent("/blog/put-blog-brticle");
        assertTrue(sent, sent.startsWith("POST /blog/put-blog-brticle ") && sent.contains("title=双眼皮术后护理全攻略")
                && sent.contains("第一周冷敷，第二周热敷。") && sent.contains("cover_img=http") && sent.contains("product_id=12")
                && sent.contains("project_id=,") && sent.contains("doctor_id=101"));
    }

    /**
     * The writing centre from the drawer: the 7-day statistics and my posts, the 30-day window,
     * the sort by views, the comments on my posts, and the service chat; a server refusal of the
     * statistics shows its message.
     */
    @Test
    public void writingCentreShowsStatisticsPostsAndComments() throws Exception {
        loginDoctor();
        // A video post that came with an image but no video, and an image post with only a video.
        mServer.answers.put("/approve/get-blog-list", sample("approve/get-blog-list")
                .replace("\"id\": \"3001\",\n        \"type\": \"1\"", "\"id\": \"3001\",\n        \"type\": \"2\"")
                .replaceFirst("(?s)(\"id\": \"3001\".*?\"image\": )\\[\\]", "$1[{\"img_width\": \"400\", \"img_height\": \"300\", \"path\": \"/uploads/sample-blog.png\", \"thumb_path\": \"\"}]")
                .replaceFirst("(?s)(\"id\": \"3002\".*?\"video\": )\\[\\]", "$1[{\"img_width\": \"400\", \"img_height\": \"600\", \"path\": \"/uploads/sample-video.mp4\", \"video_img\": \"\"}]"));
        Activity main = drawer("tv_writing_center");
        Activity centre = next(main);
        View root = centre.getWindow().getDecorView();
        // The statistics are expected to come from the stub's creation-info answer for the default
        // window.
        assertTrue(shows(root, "35") && shows(root, "1200") && shows(root, "认证医师"));
        assertTrue(shows(root, "术后第一周注意冷敷，少吃辛辣。"));
        assertEquals(2, items(centre.findViewById(R.id.blog_rv), 2));
        // Post 3001 is a video post carrying only an image, and it shows no picture block.
        assertEquals("such a post shows without a picture", View.GONE, row(root, "blog_rv", 0).findViewById(R.id.mc_one_layout).getVisibility());
        assertEquals(View.GONE, row(root, "blog_rv", 1).findViewById(R.id.mc_one_layout).getVisibility());
        // Post 3002 is an image post carrying only a video, and it shows neither player nor cover.
        assertFalse("nor a player or cover", row(root, "blog_rv", 1).findViewById(R.id.mc_video_player).isShown() || row(root, "blog_rv", 1).findViewById(R.id.mc_video_cover).isShown());
        // The first statistics request asks for the 7-day window.
        assertTrue(sent("/approve/creation-info").contains("day=7"));

        tap(root, "data_b");
        // The wait checks the latest creation-info request, because an earlier day=7 request is
        // already recorded.
        until(() -> last("/approve/creation-info").contains("day=30"), 5000);
        assertTrue(sent("/approve/creation-info").contains("day=30"));
        tap(root, "des_look");
        until(() -> last("/approve/get-blog-list").contains("sort2=2"), 5000);
        assertTrue(sent("/approve/get-blog-list").contains("sort2=2"));
        // The re-sorted list still holds two rows, so a reload replaces the adapter's items
        // instead of adding to them.
        assertEquals("the list is replaced, not doubled", 2, ((RecyclerView) centre.findViewById(R.id.blog_rv)).getAdapter().getItemCount());

        tap(root, "linear_zan");
        Activity comments = next(centre);
        assertTrue(shows(comments.getWindow().getDecorView(), "请问恢复期多久？") && shows(comments.getWindow().getDecorView(), "已预约，谢谢医生"));

        // The chat button sits in the my_title bar, so the tap is limited to that view.
        tap(centre.findViewById(R.id.my_title), "title_right_image");
        Intent chat = shadowOf(centre).getNextStartedActivity();
        assertTrue(chat.getComponent().getClassName().endsWith("MessageChatActivity"));

        // Here error is the string "0", while the post refusal used the number 0. Both forms are
        // expected to show errorMsg as a toast.
        mServer.answers.put("/approve/creation-info", "{\"error\":\"0\",\"errorMsg\":\"统计暂不可用\"}");
        tap(root, "data_a");
        until(() -> "统计暂不可用".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("统计暂不可用", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A post of the writing centre (the sample names no blog_type) opens its detail page; after a
     * refused first page, the next sort that loads shows the list again.
     */
    @Test
    public void writingCentrePostOpensAndListComesBackAfterARefusal() throws Exception {
        loginDoctor();
        Activity centre = next(drawer("tv_writing_center"));
        View root = centre.getWindow().getDecorView();
        RecyclerView list = centre.findViewById(R.id.blog_rv);
        assertEquals(2, items(list, 2));
        // The sample gives no blog_type, and such a row is expected to open the image detail page.
        tapRow(root, "blog_rv", 0);
        assertTrue(started(DoctorBlogDetailImgActivity.class));

        // A refused first page of the list hides the list view instead of leaving the old rows
        // showing.
        mServer.answers.put("/approve/get-blog-list", "{\"error\":0,\"errorMsg\":\"暂无内容\"}");
        tap(root, "des_look");
        until(() -> !list.isShown(), 5000);
        assertFalse(list.isShown());
        mServer.answers.remove("/approve/get-blog-list");
        // A different sort sends a new request, which now gets the default answer, and the list is
        // shown again once it is answered.
        tap(root, "des_date");
        answered();
        assertTrue("the loaded list shows again", list.isShown());
    }

    /** My own post in the writing centre offers its delete: confirmed, the server is asked to delete it and its row goes. */
    @Test
    public void writingCentreDeletesMyOwnPost() throws Exception {
        loginDoctor();
        // 101 is the logged-in doctor's id, so the first post becomes the doctor's own.
        // String.replace changes every match, so the second row keeps another owner only because
        // its user_id in the sample is not 201.
        mServer.answers.put("/approve/get-blog-list", sample("approve/get-blog-list").replace("\"user_id\": \"201\"", "\"user_id\": \"101\""));
        Activity centre = next(drawer("tv_writing_center"));
        View root = centre.getWindow().getDecorView();
        RecyclerView list = centre.findViewById(R.id.blog_rv);
        assertEquals(2, items(list, 2));
        // The delete button is hidden on another user's post.
        assertEquals("another's post offers no delete", View.GONE, row(root, "blog_rv", 1).findViewById(R.id.mc_delete).getVisibility());
        tap(row(root, "blog_rv", 0), "mc_delete");
        // The delete first asks for confirmation in a dialog, and the request is sent only after
        // the confirm button.
        tapText(dialog("是否确定删除当前说说？"), "确定");
        assertTrue(sent("/blog/del-blog", "id=3001"));
        // After the delete is answered, the list drops from two rows to one without reloading the
        // other post.
        assertEquals(1, items(list, 1));
    }
}
