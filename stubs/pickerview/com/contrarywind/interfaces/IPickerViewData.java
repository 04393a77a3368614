// Stand-in for Android-PickerView (com.contrarywind.interfaces, its wheel module): an item that gives its own text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
