// Stand-in for RxTool's RxKit (com.tamsiree.rxkit.interfaces): a success/error callback with a message.
package com.tamsiree.rxkit.interfaces;

public interface OnSuccessAndErrorListener {
    void onSuccess(String s);

    void onError(String s);
}
