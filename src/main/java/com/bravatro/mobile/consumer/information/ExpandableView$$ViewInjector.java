package com.bravatro.mobile.consumer.information;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravatro.mobile.consumer.R;

/**
 * Binds ExpandableView's four children by id. Each must exist and match the cast type, or binding
 * fails.
 */
public class ExpandableView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ExpandableView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.title_bar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.carrot, "field 'carrot'");
    target.carrot = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.text_content, "field 'text_content'");
    target.text_content = (TextView) view;
  }

  /**
   * Clears all four bindings. The title bar listener would then hit null fields if tapped.
   */
  public static void reset(ExpandableView target) {
    target.title_bar = null;
    target.title = null;
    target.carrot = null;
    target.text_content = null;
  }
}
