/*
 * An empty BaseModel subclass, declared here with no members of its own.
 */
package app.view.extra;

import app.model.base.BaseModel;

public class Toolbar extends BaseModel {
}
