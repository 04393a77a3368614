// Stand-in for the Tencent IM SDK (com.tencent.imsdk): base of the message elements.
package com.tencent.imsdk;

import java.io.Serializable;

public abstract class TIMElem implements Serializable {
}
