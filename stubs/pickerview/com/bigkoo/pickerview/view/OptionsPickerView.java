// Stand-in for Android-PickerView (com.bigkoo.pickerview.view): up to three linked option columns (NumberPickers);
// the second and third follow the choice in the ones before them.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> mOptions1Items = Collections.emptyList();
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel1 = newWheel();
        wheel2 = newWheel();
        wheel3 = newWheel();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(wheel2, items2());
            fill(wheel3, items3());
        });
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fill(wheel3, items3()));
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items == null ? Collections.<T>emptyList() : options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fill(wheel1, mOptions1Items);
        setSelectOptions(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        select(wheel1, option1);
        fill(wheel2, items2());
        select(wheel2, option2);
        fill(wheel3, items3());
        select(wheel3, option3);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), clickView());
        }
    }

    private List<T> items2() {
        if (mOptions2Items == null || wheel1.getValue() >= mOptions2Items.size()) return null;
        return mOptions2Items.get(wheel1.getValue());
    }

    private List<T> items3() {
        if (mOptions3Items == null || wheel1.getValue() >= mOptions3Items.size()) return null;
        List<List<T>> level = mOptions3Items.get(wheel1.getValue());
        if (level == null || wheel2.getValue() >= level.size()) return null;
        return level.get(wheel2.getValue());
    }

    private NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        contentContainer.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Shows the items' texts in the wheel, keeping its value when still in range. */
    private void fill(NumberPicker wheel, List<T> items) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) texts[i] = textOf(items.get(i));
        int value = Math.min(wheel.getValue(), texts.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(value);
    }

    private static void select(NumberPicker wheel, int index) {
        wheel.setValue(Math.max(0, Math.min(index, wheel.getMaxValue())));
    }

    private static String textOf(Object item) {
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        return String.valueOf(item);
    }
}
