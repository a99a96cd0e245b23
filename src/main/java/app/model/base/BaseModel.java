/*
 * An empty abstract base that every theme and view class here extends.
 */
package app.model.base;

public abstract class BaseModel {
}
