/* Stand-in for the app's recipe backend: a published menu; its JSON is what the app reads as MenuModel. */
package backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Menu {
    public int id;
    public String title;
    /** The cover's URL in the storage. */
    public String pic;
    public String description;
    public int stepNum;
    public int cookNum;
    public int collectNum;
    /** JSON text of the recorded curve, [{"c":120,"t":0},...]. */
    public String curve;
    public List<Ingredient> ingredientList = new ArrayList<Ingredient>();
    public List<Step> stepList = new ArrayList<Step>();
    public List<CurveStep> curveStepList = new ArrayList<CurveStep>();
    /** The id of the user who published it. */
    public transient String ownerId;
    public transient long publishTime;
    /** The ids of the users who collected it, and of those who have it in their plan. */
    public final transient Set<String> collectedBy = new HashSet<String>();
    public final transient Set<String> plannedBy = new HashSet<String>();

    public static class Ingredient {
        public String name;
        public String quantity;
    }

    /** A ready-work step; pic is the URL of its photo. */
    public static class Step {
        public String pic;
        public String orderNum;
        public String description;
    }

    /** A marked step of the curve: seconds from the start, temperature, what to do then. */
    public static class CurveStep {
        public int step;
        public int time;
        public int curve;
        public String action;
        public String ingredient;
        public String quantity;
    }
}
