/*
 * Opens the system picker for openable image content through an IActivityForResult and turns the
 * returned Intent into ImageBean entries that hold each Uri's string form. The callback reads
 * every ClipData item first, for multi-select, and falls back to the single data Uri only when
 * that yields nothing. It calls onSelect with a non-empty list; a non-OK result, a null Intent or
 * no Uri at all ends in onCancel.
 */
package cn.talravo.albumselector.activity

import android.app.Activity
import android.content.Intent

import cn.talravo.albumselector.entry.ImageBean
import cn.talravo.base.IActivityForResult

/**
 * 选择图片：通过系统的图片选择界面（ACTION_GET_CONTENT，仅图片）选取，结果交给 OnPhotoSelectListener
 */
class PhotoActivity {

    /**
     * 选择结果
     */
    interface OnPhotoSelectListener {
        /** 选中的图片，至少一张 */
        fun onSelect(data: MutableList<ImageBean>?)

        /** 未选择 */
        fun onCancel()
    }

    companion object {

        /**
         * 打开系统图片选择
         */
        @JvmStatic
        fun start(activity: IActivityForResult, listener: OnPhotoSelectListener) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
            activity.startActivityForResult(intent) { resultCode, data ->
                val images = mutableListOf<ImageBean>()
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val clipData = data.clipData
                    if (clipData != null) {
                        for (i in 0 until clipData.itemCount) {
                            clipData.getItemAt(i).uri?.let { images.add(ImageBean(it.toString())) }
                        }
                    }
                    // Reached also when ClipData held only null Uris, so a result carried only in
                    // getData still yields one image.
                    if (images.isEmpty()) {
                        data.data?.let { images.add(ImageBean(it.toString())) }
                    }
                }
                if (images.isEmpty()) listener.onCancel() else listener.onSelect(images)
            }
        }
    }
}
