/*
 * Creates dialog views in code so that dialogs need no layout XML: a vertical card with a white
 * rounded background, a bold centred title, a centred message, 48 dp buttons that share the row
 * width by weight, and a button row with 1 px dividers. Sizes given in dp or sp are converted with
 * the context's display metrics. Callers add the pieces to the card in their own order.
 * addButtonBar appends a horizontal divider and then the row, so it goes below whatever was added
 * before it.
 */
package cn.talravo.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the views the common dialogs share, in code: a white rounded card, a title, a message and
 * a row of buttons.
 */
public final class CommonDialogLayout {

    public static final int COLOR_TEXT = Color.parseColor("#333333");
    public static final int COLOR_HINT = Color.parseColor("#999999");
    public static final int COLOR_ACCENT = Color.parseColor("#2F7BFF");
    private static final int COLOR_DIVIDER = Color.parseColor("#EEEEEE");

    private CommonDialogLayout() {
    }

    public static int dp(Context context, float value) {
        // The cast truncates toward zero, e.g. 12 dp at density 1.33 is 15.96 and becomes 15 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 白色圆角的竖直容器
     */
    public static LinearLayout card(Context context) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 12));
        card.setBackground(background);
        return card;
    }

    public static TextView title(Context context, CharSequence text) {
        TextView title = new TextView(context);
        title.setText(text);
        title.setTextColor(COLOR_TEXT);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        // No bottom padding; the message's 16 dp top padding provides the gap below the title.
        title.setPadding(dp(context, 20), dp(context, 20), dp(context, 20), 0);
        return title;
    }

    public static TextView message(Context context) {
        TextView message = new TextView(context);
        message.setTextColor(COLOR_TEXT);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setGravity(Gravity.CENTER);
        // Adds 4 dp between lines and keeps the spacing multiplier at 1.
        message.setLineSpacing(dp(context, 4), 1f);
        message.setPadding(dp(context, 20), dp(context, 16), dp(context, 20), dp(context, 20));
        return message;
    }

    public static View horizontalDivider(Context context) {
        View divider = new View(context);
        divider.setBackgroundColor(COLOR_DIVIDER);
        // The height of 1 is raw pixels, not dp, so the line stays one pixel thick at every
        // density.
        divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return divider;
    }

    public static TextView button(Context context, CharSequence text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        // Clickable and focusable so that the plain TextView takes presses like a button; the
        // caller sets the click listener.
        button.setClickable(true);
        button.setFocusable(true);
        // Width 0 with weight 1 makes the buttons in a row split its width equally.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, dp(context, 48), 1f));
        return button;
    }

    /**
     * 底部按钮行（按钮之间加竖线），前面加一条横线
     */
    public static void addButtonBar(LinearLayout card, TextView... buttons) {
        Context context = card.getContext();
        card.addView(horizontalDivider(context));
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < buttons.length; i++) {
            // Dividers go only between buttons, so n buttons get n−1 vertical lines. A single
            // button gets none, and an empty array still adds the horizontal line and an empty
            // bar.
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(COLOR_DIVIDER);
                divider.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
                bar.addView(divider);
            }
            bar.addView(buttons[i]);
        }
        // The row fills the card's width and wraps its height, which is the 48 dp of the buttons.
        card.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
