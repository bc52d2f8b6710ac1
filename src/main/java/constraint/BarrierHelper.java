/*
 * Wraps a HelperWidget as a barrier and turns the logical start and end sides into absolute sides
 * according to layout direction. init must run before setType or setAllowsGoneWidget, because both
 * use helperWidget, which stays null until init creates it.
 */
package constraint;

import android.content.Context;

import constraintcore.HelperWidget;
import constraintcore.WidgetNode;

import java.util.ArrayList;

public final class BarrierHelper extends HelperBase {

    public HelperWidget helperWidget;
    public int type;
    public int resolvedType;

    public void init() {
        HelperWidget helper = new HelperWidget();

        helper.allowsGoneWidgets = true;
        // Starts with room for four widgets and none registered.
        helper.widgets = new WidgetNode[4];

        helper.widgetCount = 0;
        helper.type = 0;
        helper.referencedIds = new ArrayList<>(4);
        this.helperWidget = helper;
        // The same widget is stored both here and in the base class's helper field.
        this.helper = helper;
        updateHelper();

    }

    public int getType() {
        return type;
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        this.helperWidget.allowsGoneWidgets = allowsGoneWidget;
    }

    public void setType(int type) {
        this.type = type;
        this.resolvedType = type;
        // Layout direction 1 is right-to-left, where START resolves to 1 and END to 0.
        // Left-to-right gives 0 and 1. Any other type is used as given.
        if (1 == getResources().getConfiguration().getLayoutDirection()) {
            if (this.type == 5) {  // START
                this.resolvedType = 1;
            } else if (this.type == 6) {  // END
                this.resolvedType = 0;
            }
        } else {
            if (this.type == 5) {  // START
                this.resolvedType = 0;
            } else if (this.type == 6) {  // END
                this.resolvedType = 1;
            }
        }
        // Only the resolved side reaches the widget; getType still returns the value that was set.
        this.helperWidget.type = resolvedType;
    }

    public BarrierHelper(Context context) {
        super(context);
    }
}
