package app.routing

import javax.inject.Inject

/**
 * The session's router: ServiceComponent holds one per environment and ServiceNowManager hands it
 * out (getPaymentComponent); its callers call none of its members.
 */
class InstanceRouter @Inject constructor()
