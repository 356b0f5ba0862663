/*
 * setUp clears endLayout.r, removes any long-click listener from endLayout.j, and passes that view
 * with null to EndIconHelper.updateIconClickable. The constructor only hands endLayout to the
 * superclass.
 */
package app.ui.widgets;

public final class PasswordToggleEndIconDelegate extends EndIconDelegate {
    public PasswordToggleEndIconDelegate(com.google.android.material.textfield.a_2 endLayout) {
        super(endLayout);
    }

    @Override
    public void setUp() {
        var passwordLayout = endLayout;
        passwordLayout.r = null;
        final var iconView = passwordLayout.j;
        iconView.setOnLongClickListener(null);
        EndIconHelper.updateIconClickable(iconView, null);
    }
}
