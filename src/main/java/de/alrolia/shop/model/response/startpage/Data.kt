/*
 * The start page payload, with four lists parsed by Gson from the headline, slider, items and
 * products keys, each empty by default; only items can be reassigned.
 */
package de.alrolia.shop.model.response.startpage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import de.alrolia.shop.model.response.product.Product
import java.io.Serializable
import org.parceler.Parcel

@Parcel
class Data : Serializable{
  @SerializedName("headline")
  @Expose
  val headlines: List<Headline> = emptyList()
  
  @SerializedName("slider")
  @Expose
  val sliders: List<Slider> = emptyList()
  
  @SerializedName("items")
  @Expose
  var items: List<Item> = emptyList()
  
  @SerializedName("products")
  @Expose
  val products: List<Product> = emptyList()
}
