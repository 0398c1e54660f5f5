// Stand-in for androidx.annotation.RecentlyNullable, which ships in the Android SDK's android.jar, not in a served library.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNullable {
}
