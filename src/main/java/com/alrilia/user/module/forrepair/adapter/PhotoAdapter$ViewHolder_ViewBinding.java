/*
 * Attaches a PhotoAdapter.ViewHolder to the photo and delete image views inside its item view, and
 * later releases them. The constructor fills both holder fields together. unbind clears them and
 * the stored holder, so neither view stays reachable through this object.
 */
package com.alrilia.user.module.forrepair.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class PhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoAdapter.ViewHolder target;

  public PhotoAdapter$ViewHolder_ViewBinding(PhotoAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws when the item layout lacks this id or the view is not an ImageView, so the
    // layout and the holder must agree.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.ivDeletePhoto = Utils.findRequiredViewAsType(source, R.id.iv_delete_photo, "field 'ivDeletePhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.ivDeletePhoto = null;
  }
}
