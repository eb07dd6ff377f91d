/*
 * Holds one contact person of a client, filled from JSON whose keys Gson maps onto the fields and
 * stored as a DBFlow row through ClientContact_Table. Getters expose the values read-only, apart
 * from setId, which returns the instance so the call can be chained. Sorting a list of contacts
 * uses compareTo, which ranks each contact by where its TypPh value sits among the
 * CommissionAgentType constants.
 */
package com.mivivik.library.DataSources.models.stored;

import com.mivivik.library.DataSources.models.enums.CommissionAgentType;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class ClientContact extends BaseModel implements Comparable<ClientContact> {
	@SerializedName("Email")
	String email;

	@SerializedName("Kod")
	String kod;

	@SerializedName("KontrahentId")
	String kontrahentId;

	@SerializedName("Nazwa")
	String name;

	@SerializedName("Oddzial")
	String department;

	@SerializedName("Opis")
	String description;

	@SerializedName("ReklamacjeEmail")
	String complaintEmail;

	@SerializedName("Telefon")
	String phoneNumber;

	@SerializedName("Typ")
	String typ;

	@SerializedName("NazwaTypu")
	String typeName;

	long id;

    @SerializedName("MainSalesRepresentative")
	boolean mainSalesRepresentative;

	public String getEmail() { return email; }

	public String getKod() { return kod; }

	public String getKontrahentId() { return kontrahentId; }

	public String getName() { return name; }

	public String getDepartment() { return department; }

	public String getDescription() { return description; }

	public String getComplaintEmail() { return complaintEmail; }

	public String getPhoneNumber() { return phoneNumber; }

	public String getType() { return typ; }

	public String getTypeName() { return typeName; }

	public long getId() { return id; }

	public boolean isMainSalesRepresentative() {
		return mainSalesRepresentative;
	}

	public ClientContact setId(long id) {
		this.id = id;
		return this;
	}

    @SerializedName("TypPh")
	String commissionAgentType;

	public String getCommissionAgentType() {
		return commissionAgentType;
	}

	/**
	 * Compares only the agent-type rank, so two contacts of the same type, or two with unknown
	 * types (both Integer.MAX_VALUE), compare as 0.
	 */
	@Override
	public int compareTo(ClientContact o) {
		return Integer.compare(computeElementOrder(this), computeElementOrder(o));
	}

	// Contacts with an unknown or missing agent type are sorted last
	private int computeElementOrder(ClientContact clientContact) {
		CommissionAgentType commissionAgentType = null;
		if (clientContact.commissionAgentType != null) {
			try {
				commissionAgentType = CommissionAgentType.valueOf(clientContact.commissionAgentType);
			} catch (IllegalArgumentException ignored) {}
		}
		// valueOf needs the exact constant name, so text that differs in spelling or case throws
		// and is ranked like a missing type. Example: a constant with ordinal 0 ranks first, while
		// an unrecognised string gets Integer.MAX_VALUE and sorts after every known type.
		return clientContact.commissionAgentType == null || commissionAgentType == null ? Integer.MAX_VALUE : commissionAgentType.ordinal();
	}
}
