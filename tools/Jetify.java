// Rewrites the old Android support-library references of an AAR's classes to their androidx names, as the Android
// build's Jetifier does: the published SmartRefreshLayout kernel and ARouter still name android.support classes.
// usage: java -cp asm.jar:asm-commons.jar Jetify.java CLASS_DIR...
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Rewrites, in place, each class file under the given directories that mentions android/support/,
 * so its type references use the new names in MAP. The anonymous Remapper below is handed to ASM's
 * ClassRemapper, which passes the class names it meets through map; files lacking that prefix are
 * left as they are.
 */
public class Jetify {
    /**
     * Rows are tried in order and the first match wins; a prefix ending in a slash moves a whole
     * package, so ViewPager must come before the android/support/v4/view/ row.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                for (String[] m : MAP) {
                    // a package moves whole; a class moves with its nested classes
                    String rest = name.startsWith(m[0]) ? name.substring(m[0].length()) : null;
                    // Example: android/support/v4/app/Fragment$SavedState leaves rest $SavedState
                    // and moves, while FragmentActivity leaves rest Activity and is not mapped by
                    // the Fragment row.
                    if (rest != null && (m[0].endsWith("/") || rest.isEmpty() || rest.startsWith("$"))) return m[1] + rest;
                }
                return name;
            }
        };
        for (String dir : args) {
            List<Path> classes;
            try (Stream<Path> s = Files.walk(Paths.get(dir))) {
                classes = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path p : classes) {
                byte[] in = Files.readAllBytes(p);
                // ISO-8859-1 keeps one char per byte, so this is a plain byte search that skips
                // classes needing no change.
                if (!new String(in, "ISO-8859-1").contains("android/support/")) continue;
                ClassReader reader = new ClassReader(in);
                // With flags 0 ASM computes no frames or max stack; the originals carry over, as
                // only names change.
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                Files.write(p, writer.toByteArray());
            }
        }
    }
}
