package c.d.b.a.a;

import java.util.List;

/**
 * Stand-in for the ads SDK's request configuration; its values are kept but not used.
 */
public class o {
    public final List<String> testDeviceIds;

    public o(int childDirectedTag, int underAgeTag, String maxContentRating, List<String> testDeviceIds,
             String position) {
        this.testDeviceIds = testDeviceIds;
    }
}
