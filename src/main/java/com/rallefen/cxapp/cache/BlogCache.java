/*
 * Keeps blog entries as one JSON text under the key data in the private SharedPreferences file
 * blog, reached through the single instance from get(). Each save or delete reads that text,
 * parses it with GsonUtils into a BlogCacheBean, changes its list, serializes it back and stores
 * it with apply(), while getBlogListCache returns the raw text.
 */
package com.rallefen.cxapp.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.rallefen.cxapp.utils.GsonUtils;
import com.rallefen.cxapp.view.blog.bean.BlogCacheBean;
import com.rallefen.cxapp.view.chat.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class BlogCache {
    /**
     * Created on the first call to get() and reused afterwards; it holds no other state, since
     * every method rereads the preferences.
     */
    static BlogCache mBlogCache;

    public static BlogCache get() {
        if (mBlogCache == null) {
            mBlogCache = new BlogCache();
        }
        return mBlogCache;
    }

    /**
     * blog is changed in place, so after the call the caller's object carries the new created_time
     * and any newly assigned id.
     */
    public void setBlogDataCache(Context mContext, BlogCacheBean.Blog blog) {
        // Overwritten on every save, so created_time records the latest save, not the first one.
        blog.setCreated_time(TimeUtils.stampToDate(System.currentTimeMillis() + ""));
        SharedPreferences blog_cache = mContext.getSharedPreferences("blog", Context.MODE_PRIVATE);
        String data = blog_cache.getString("data", "");
        String s;
        // With no stored text yet a one-element list is built; the id is the current time in
        // milliseconds as text, e.g. 1234 ms gives "1234".
        if (TextUtils.isEmpty(data)) {
            blog.setId(System.currentTimeMillis() + "");
            BlogCacheBean blogCacheBean = new BlogCacheBean();
            List<BlogCacheBean.Blog> blogs = new ArrayList<BlogCacheBean.Blog>();
            blogs.add(blog);
            blogCacheBean.setList(blogs);
            s = GsonUtils.toJson(blogCacheBean);
        } else {
            BlogCacheBean blogCacheBean = GsonUtils.toObj(data, BlogCacheBean.class);
            // An empty id marks a blog not saved before, so it gets a fresh id and is appended
            // without scanning the list.
            if (TextUtils.isEmpty(blog.getId())) {
                blog.setId(System.currentTimeMillis() + "");
                blogCacheBean.getList().add(blog);
            } else {
                // Replace the cached entry with the same id, if present
                boolean found = false;
                for (BlogCacheBean.Blog blog1 : blogCacheBean.getList()) {
                    // If no entry matches, this blog is appended to the end of the list.
                    // A matching entry is moved to the end of the list.
                    if (blog.getId().equals(blog1.getId())) {
                        blogCacheBean.getList().remove(blog1);
                        blogCacheBean.getList().add(blog);
                        found = true;
                        // Ends the for-each right after the list changed; stepping the list's
                        // iterator after a structural change is rejected by ArrayList-style
                        // iterators with ConcurrentModificationException.
                        break;
                    }

                }
                if (!found) {
                    blogCacheBean.getList().add(blog);
                }
            }
            s = GsonUtils.toJson(blogCacheBean);
        }
        SharedPreferences.Editor edit = blog_cache.edit();
        edit.putString("data", s);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so getBlogListCache sees the change immediately.
        edit.apply();
    }


    /**
     * Removes only the first entry whose id equals id; with no stored text or an empty id, the
     * stored text is written back unchanged.
     */
    public void delBlogDataCache(Context mContext, String id) {

        SharedPreferences blog_cache = mContext.getSharedPreferences("blog", Context.MODE_PRIVATE);
        String data = blog_cache.getString("data", "");


        String s = data;
        if (!TextUtils.isEmpty(data)) {
            if (!TextUtils.isEmpty(id)) {

                BlogCacheBean blogCacheBean = GsonUtils.toObj(data, BlogCacheBean.class);
                for (BlogCacheBean.Blog blog1 : blogCacheBean.getList()) {
                    if (id.equals(blog1.getId())) {
                        blogCacheBean.getList().remove(blog1);
                        break;
                    }

                }
                s = GsonUtils.toJson(blogCacheBean);
            }
        }
        SharedPreferences.Editor edit = blog_cache.edit();
        edit.putString("data", s);
        edit.apply();
    }

    /**
     * Returns the stored JSON text as is, or an empty string when nothing was saved, leaving
     * parsing to the caller.
     */
    public String getBlogListCache(Context mContext) {
        SharedPreferences blog_cache = mContext.getSharedPreferences("blog", Context.MODE_PRIVATE);
        return blog_cache.getString("data", "");

    }
}
