/* Stand-in for the app's recipe backend: the cooking-curve endpoint (the suggested cooking actions). */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class DeviceApi {
    private DeviceApi() {
    }

    static List<String> defaultCookActions() {
        return new ArrayList<String>(Arrays.asList("热锅", "倒油", "下锅翻炒", "加盖焖煮", "调小火", "出锅"));
    }

    static void install(BackendServer s) {
        final Store st = s.store;
        // the actions the server keeps, then those of published curve steps not among them
        s.on("/menu/getCookActions", p -> {
            st.requireUser(p);
            Set<String> actions = new LinkedHashSet<String>(st.cookActions);
            for (Menu m : st.menus.values()) {
                for (Menu.CurveStep step : m.curveStepList) {
                    if (step.action != null && !step.action.isEmpty()) {
                        actions.add(step.action);
                    }
                }
            }
            return new ArrayList<String>(actions);
        });
    }
}
