/*
 * Group of Item values with an enabled flag and its Source.
 */
package app.shop.values

interface ItemSet{
    fun getItems():List<Item>
    fun isEnabled():Boolean
    fun getSource(): Source
}
