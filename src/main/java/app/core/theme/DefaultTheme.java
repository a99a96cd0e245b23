/*
 * Exposes one shared DefaultTheme object, built at class initialisation, with no state of its own.
 */
package app.core.theme;

import app.model.base.BaseModel;

public class DefaultTheme extends BaseModel {
    public static final DefaultTheme INSTANCE = new DefaultTheme();
}
