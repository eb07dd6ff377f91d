package com.fendedex.fenix.data.source.auth
