/*
 * Abstract offer model that adds the OffersExtra contract and has no members of its own.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.utils.OffersExtra;

public abstract class BaseViewOffersModel extends OffersModel implements OffersExtra { }
