/*
 * Exposes one shared AltTheme object, built at class initialisation, with no state of its own.
 */
package app.core.theme;

import app.model.base.BaseModel;

public class AltTheme extends BaseModel {
    public static final AltTheme INSTANCE = new AltTheme();
}
