/** Stand-in for QBadgeView's Badge (not served): a count badge bound to a view. */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View targetView);

    Badge setBadgeNumber(int number);

    int getBadgeNumber();

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
