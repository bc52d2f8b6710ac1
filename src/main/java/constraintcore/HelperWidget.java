package constraintcore;

import java.util.ArrayList;

/**
 * The solver side of a barrier (ConstraintLayout's solver.widgets.Barrier): the widgets it
 * follows, their count, the side it sits on and whether gone widgets still count.
 */
public class HelperWidget {
    public boolean allowsGoneWidgets;
    public WidgetNode[] widgets;
    public int widgetCount;
    public int type;
    public ArrayList<WidgetNode> referencedIds;
}
