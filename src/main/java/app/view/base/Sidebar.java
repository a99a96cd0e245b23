/*
 * An empty BaseModel subclass with nothing beyond what BaseModel declares.
 */
package app.view.base;

import app.model.base.BaseModel;

public class Sidebar extends BaseModel {
}
