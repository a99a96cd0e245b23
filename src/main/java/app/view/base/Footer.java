/*
 * An empty BaseModel subclass with no fields or methods of its own.
 */
package app.view.base;

import app.model.base.BaseModel;

public class Footer extends BaseModel {
}
