/*
 * Binds an ExchangeMainActivity to its views. The constructors find the header link, input field
 * and balance text by id and store them in the activity's fields. They also attach debounced click
 * listeners that call onExchanggeRecordClick and smClick. unbind clears the fields and listeners
 * once.
 */
package com.by.yuquan.app.myselft.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ExchangeMainActivity_ViewBinding implements Unbinder {
  private ExchangeMainActivity target;

  private View rightTextLayoutView;

  /**
   * sm_layout has no field in the activity, so this reference exists only for removing its
   * listener in unbind.
   */
  private View smLayoutView;

  /**
   * Searches the window's decor view, so it works only after setContentView has installed the
   * layout.
   */
  @UiThread
  public ExchangeMainActivity_ViewBinding(ExchangeMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeMainActivity_ViewBinding(final ExchangeMainActivity target, View source) {
    this.target = target;

    View view;
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'onExchanggeRecordClick'");
    target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    rightTextLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchanggeRecordClick();
      }
    });
    target.kami_edit = Utils.findRequiredViewAsType(source, R.id.kami_edit, "field 'kami_edit'", EditText.class);
    target.balance_txt = Utils.findRequiredViewAsType(source, R.id.balance_txt, "field 'balance_txt'", TextView.class);
    // Found only for its click; it is not cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.sm_layout, "method 'smClick'");
    smLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeMainActivity target = this.target;
    // A second call throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_text = null;
    target.right_text_layout = null;
    target.kami_edit = null;
    target.balance_txt = null;

    // Detaching both listeners stops the views from keeping the activity reachable.
    rightTextLayoutView.setOnClickListener(null);
    rightTextLayoutView = null;
    smLayoutView.setOnClickListener(null);
    smLayoutView = null;
  }
}
