/*
 * Named subtype of ArrayList<Contractor>, giving a concrete type for deserializing a JSON array.
 */
package com.mivivik.library.Rest.model

import com.mivivik.library.DataSources.models.stored.Contractor

class ContractorsResponse : ArrayList<Contractor>()
