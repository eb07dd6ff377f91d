package com.mivivik.library.DataSources.models.stored

import com.mivivik.library.DataSources.sources.DB
import com.raizlabs.android.dbflow.annotation.Table

/**
 * Keeps OffersModel rows in a separate table, offers_model_fair, and is open for further
 * subclasses.
 */
@Table(name = "offers_model_fair", database = DB::class)
open class OffersModelFair: OffersModel() {}
