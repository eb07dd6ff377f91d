/*
 * Adds no members to ViewOffersModelWithShelf, so only its distinct type sets its instances apart.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.scanner

import com.mivivik.library.DataSources.models.stored.ViewOffersModelWithShelf

class ViewOffersModelWithShelfNotFound : ViewOffersModelWithShelf()
