package constraintcore;

/**
 * A widget a helper refers to (ConstraintLayout's ConstraintWidget), held in HelperWidget.widgets.
 */
public class WidgetNode {
}
