// Stand-in for ExpansionPanel's ExpansionLayoutCollection (com.github.florent37.expansionpanel, not served by any registry).
package com.github.florent37.expansionpanel.viewgroup;

import com.github.florent37.expansionpanel.ExpansionLayout;

import java.util.ArrayList;
import java.util.List;

/** A group of panels; with openOnlyOne, opening one closes the others. */
public class ExpansionLayoutCollection {
    private final List<ExpansionLayout> layouts = new ArrayList<>();
    private boolean openOnlyOne;
    private final ExpansionLayout.Listener listener = (opened, expanded) -> {
        if (!expanded || !openOnlyOne) return;
        for (ExpansionLayout layout : layouts) if (layout != opened) layout.collapse(true);
    };

    /** Adds the panel once; adding it again changes nothing. */
    public ExpansionLayoutCollection add(ExpansionLayout layout) {
        if (!layouts.contains(layout)) {
            layouts.add(layout);
            layout.addListener(listener);
        }
        return this;
    }

    public ExpansionLayoutCollection openOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
        return this;
    }
}
