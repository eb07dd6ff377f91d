package com.mivivik.library.DataSources.models.stored

import com.raizlabs.android.dbflow.annotation.Table

/**
 * Same columns as OffersModel, stored in a separate table.
 */
@Table(name = "offers_model_excluded", database = AppDatabase::class)
class OffersModelExcluded: OffersModel() {}
