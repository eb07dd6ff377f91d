/*
 * Shows fast packet promotions in a recycler list: rows whose item is a FastPacketPromotion are
 * bound by bindFastPacket into an inflated fast packet item view, along with the adapter's source.
 */
package com.mivivik.library.Pages.bargainZonePage.fastPackets

import com.mivivik.library.BVH
import com.mivivik.library.DataSources.models.rest.bargainZone.FastPacketPromotion
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.databinding.ItemBargainListFastPacketBinding
import com.mivivik.library.registerBinding
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class FastPacketListAdapter : MultiRecyclerAdapter<Any>(){
  /**
   * Read at each bind, so set it before rows are bound; null is passed through as is.
   */
  var source : OfferSource? = null

  init {
    registerBinding(
      { it is FastPacketPromotion},
      ::bindFastPacket,
      ItemBargainListFastPacketBinding::inflate
    )
  }
  fun bindFastPacket(bvh : BVH<ItemBargainListFastPacketBinding>, item : FastPacketPromotion, position : Int){
    with(bvh.bindings){
      fastPacketView.bindItem(position,item,false,source)
    }
 }


}
