// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_main
// (kotlinx.android.synthetic.main.activity_main.*): one property per view id the code uses.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import cn.talravo.lawyer.R
import com.google.android.material.bottomnavigation.BottomNavigationView

val Activity.bottom_navigation: BottomNavigationView get() = findViewById(R.id.bottom_navigation)
