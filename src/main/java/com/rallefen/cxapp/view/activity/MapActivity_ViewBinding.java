/*
 * Finds the map view and the title bar in the map screen's layout and assigns them to the
 * activity's fields; unbind later empties both fields, and only once.
 */
package com.rallefen.cxapp.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.rallefen.cxapp.R;
import com.rallefen.cxapp.widget.MyTitle;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  public MapActivity_ViewBinding(MapActivity target) {
    // The decor view works as the root only after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mMapTitle = Utils.findRequiredViewAsType(source, R.id.map_title, "field 'mMapTitle'", MyTitle.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mMapTitle = null;
  }
}
