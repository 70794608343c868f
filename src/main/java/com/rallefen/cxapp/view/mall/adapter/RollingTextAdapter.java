/*
 * Abstract view source: subclasses give an item count and build a view per position.
 */
package com.rallefen.cxapp.view.mall.adapter;

import android.content.Context;
import android.view.View;

public  abstract  class RollingTextAdapter {
   public  abstract  int  getCount();  //返回广告个数
   public  abstract   View  getView(Context context, View convertView, int position);
}
