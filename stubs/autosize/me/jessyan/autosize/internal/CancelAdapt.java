// Stand-in for AndroidAutoSize (me.jessyan.autosize): marks an activity that keeps the system density
// (no screen adaptation). Nothing adapts density here, so it is a plain marker.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
