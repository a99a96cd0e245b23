/*
 * Exposes one shared PlainTheme object, built at class initialisation, with no state of its own.
 */
package app.core.theme;

import app.model.base.BaseModel;

public class PlainTheme extends BaseModel {
    public static final PlainTheme INSTANCE = new PlainTheme();
}
