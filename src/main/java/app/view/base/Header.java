/*
 * An empty BaseModel subclass that adds no fields or methods.
 */
package app.view.base;

import app.model.base.BaseModel;

public class Header extends BaseModel {
}
